#!/usr/bin/env bash
# Starts the app under Robolectric (README, "Starting the app"): bash tools/start.sh [activity class] [key=value,...]
set -euo pipefail
cd "$(dirname "$0")/.."
args=()
[ $# -ge 1 ] && args+=("-Dstart.activity=$1")
[ $# -ge 2 ] && args+=("-Dstart.extras=$2")
mvn -B -q test -Dtest=host.StartApp -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false "${args[@]}" \
  -Dsurefire.useFile=false | grep -E '^start:|Exception|Error' || true
