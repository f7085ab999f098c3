package com.calvevik.android.model.redaction

/* Redaction class consists of Plain Old Data Objects(PODO).
It groups the redaction classes of each kind of environmental data,
whose fields use the SKRedactable class type.
The intention is to have a flag for every variable to identify
if the data should be deleted (redacted) or not.
*/
data class RedactionEnvironmentalData(
    var location: RedactionLocation = RedactionLocation(),
    var telephony: RedactionTelephony = RedactionTelephony(),
    var memory: RedactionMemory = RedactionMemory(),
    var wifi: RedactionWifi = RedactionWifi(),
    var dhcp: RedactionDhcp = RedactionDhcp(),
    var network: RedactionNetwork = RedactionNetwork(),
    var crossTraffic: RedactionCrossTraffic = RedactionCrossTraffic()
)
