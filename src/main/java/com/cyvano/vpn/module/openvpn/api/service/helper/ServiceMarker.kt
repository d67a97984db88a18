package com.cyvano.vpn.module.openvpn.api.service.helper

/**
 * Type used to identify something as "the VPN service".
 */
interface ServiceMarker
