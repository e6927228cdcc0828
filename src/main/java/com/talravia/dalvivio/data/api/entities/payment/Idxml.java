package com.talravia.dalvivio.data.api.entities.payment;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Maps an idxml payment element; every child is optional, so any missing tag leaves its field null
 * rather than failing the parse.
 */
@Root(name = "idxml")
public class Idxml {
    /**
     * Field names match the XML tag names, capital letter included; the name attribute is what the
     * parser uses, so renaming the field alone does not change the mapping.
     */
    @Element(name = "Status", required = false)
    private String Status;

    @Element(name = "Msisdn", required = false)
    private String Msisdn;

    @Element(name = "OperatorCode", required = false)
    private String OperatorCode;

    @Element(name = "OrderId", required = false)
    private String OrderId;

    @Element(name = "Details", required = false)
    private String Details;

    /**
     * Signature is kept as the raw string from the XML; nothing in this class checks it against
     * the other fields.
     */
    @Element(name = "Signature", required = false)
    private String Signature;

    /**
     * @return The Status
     */
    public String getStatus() {
        return Status;
    }

    /**
     * @return The Msisdn
     */
    public String getMsisdn() {
        return Msisdn;
    }

    /**
     * @return The OperatorCode
     */
    public String getOperatorCode() {
        return OperatorCode;
    }

    /**
     * @return The OrderId
     */
    public String getOrderId() {
        return OrderId;
    }

    /**
     * @return The Details
     */
    public String getDetails() {
        return Details;
    }

    /**
     * @return The Signature
     */
    public String getSignature() {
        return Signature;
    }

    /**
     * @param Status The Status
     */
    public void setStatus(String Status) {
        this.Status = Status;
    }

    /**
     * @param Msisdn The Msisdn
     */
    public void setMsisdn(String Msisdn) {
        this.Msisdn = Msisdn;
    }

    /**
     * @param OperatorCode The OperatorCode
     */
    public void setOperatorCode(String OperatorCode) {
        this.OperatorCode = OperatorCode;
    }

    /**
     * @param OrderId The OrderId
     */
    public void setOrderId(String OrderId) {
        this.OrderId = OrderId;
    }

    /**
     * @param Details The Details
     */
    public void setDetails(String Details) {
        this.Details = Details;
    }

    /**
     * @param Signature The Signature
     */
    public void setSignature(String Signature) {
        this.Signature = Signature;
    }

}
