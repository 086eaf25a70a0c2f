/*
 * Plain mutable record pairing a device type and a communication type with three int attributes.
 * Each field is public and also has a getter and setter that read and write that same field, so
 * either access path sees changes made through the other.
 */
package cn.galvilio.icdevicemanager.model.other;

public class ICDeviceMangerMIDeviceMap {
    public ICConstant.ICDeviceType type;
    public ICConstant.ICDeviceCommunicationType communicationType;
    /**
     * A raw int rather than ICConstant.ICDeviceSubType, so no range is checked when it is set.
     */
    public int subType;
    public int otherFlag;
    public int productId;

    public ICConstant.ICDeviceType getType() {
        return type;
    }

    public void setType(ICConstant.ICDeviceType type) {
        this.type = type;
    }

    public ICConstant.ICDeviceCommunicationType getCommunicationType() {
        return communicationType;
    }

    public void setCommunicationType(ICConstant.ICDeviceCommunicationType communicationType) {
        this.communicationType = communicationType;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getOtherFlag() {
        return otherFlag;
    }

    public void setOtherFlag(int otherFlag) {
        this.otherFlag = otherFlag;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
