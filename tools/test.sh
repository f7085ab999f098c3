#!/usr/bin/env bash
# Builds the app and runs its tests under Robolectric on a clean clone: installs Debian's aapt and
# android-framework-res when they are missing, then runs Maven.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
exec mvn -B test "$@"
