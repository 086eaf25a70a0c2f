// Stand-in for the BLE device SDK (cn.galvilio.icdevicemanager); own code written from its callers.
package cn.galvilio.icdevicemanager.model.data;

/**
 * Only passed through the delegate; no present worker produces it.
 */
public class ICRulerData {
}
