package com.calvevik.android.model.redaction

// Redaction flags for DHCP information: IP address, netmask,
// gateway, name-servers, lease duration, DHCP server address.
data class RedactionDhcp(
    var dns1: SKRedactable = SKRedactable(),
    var dns2: SKRedactable = SKRedactable(),
    var gateway: SKRedactable = SKRedactable(),
    var ipAddress: SKRedactable = SKRedactable(),
    var leaseDuration: SKRedactable = SKRedactable(),
    var netmask: SKRedactable = SKRedactable(),
    var serverAddress: SKRedactable = SKRedactable()
)
