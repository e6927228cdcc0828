/*
 * Holds the fields of an XML payment reply, read by Simple XML from elements with the same names
 * as the properties.
 */
package com.talravia.dalvivio.data.api.entities.payment

import org.simpleframework.xml.Element

/**
 * Every element is marked optional, so a missing tag leaves its property null instead of failing
 * the read.
 */
data class IdXMLClass(
    @Element(name = "Status",required = false) var Status: String? = null,
    @Element(name = "Msisdn",required = false) var Msisdn: String? = null,
    @Element(name = "OperatorCode",required = false) var OperatorCode: String? = null,
    @Element(name = "OrderId",required = false) var OrderId: String? = null,
    @Element(name = "Details",required = false) var Details: String? = null,
    @Element(name = "Signature",required = false) var Signature: String? = null
)
