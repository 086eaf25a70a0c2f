// Stand-in for the BLE transport of the device SDK (cn.galvilio.icdevicemanager); own code.
package cn.galvilio.icdevicemanager.ble;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * The radio as ICDeviceManager sees it: the adapter state and the peripherals in range. No
 * Android Bluetooth stack is behind it; peripherals come in range only through stand-ins such as
 * sim.SimulatedKitchenScale, so with none a scan finds nothing.
 */
public final class ICBleCentral {
    public interface Listener {
        void onStateChanged(ICConstant.ICBleState state);

        void onPeripheralInRange(ICBlePeripheral peripheral);
    }

    private static final List<ICBlePeripheral> inRange = new ArrayList<>();
    private static ICConstant.ICBleState state = ICConstant.ICBleState.ICBleStatePoweredOn;
    private static Listener listener;

    private ICBleCentral() {
    }

    public static synchronized void setListener(Listener l) {
        listener = l;
    }

    public static synchronized ICConstant.ICBleState getState() {
        return state;
    }

    /** Switches the (stand-in) adapter; the manager reports it through onBleState. */
    public static void setState(ICConstant.ICBleState newState) {
        Listener l;
        synchronized (ICBleCentral.class) {
            state = newState;
            l = listener;
        }
        if (l != null) {
            l.onStateChanged(newState);
        }
    }

    /** Peripherals a scan can see now: none while the adapter is not powered on. */
    public static synchronized List<ICBlePeripheral> getPeripherals() {
        return state == ICConstant.ICBleState.ICBleStatePoweredOn ? new ArrayList<>(inRange) : new ArrayList<>();
    }

    public static void bringInRange(ICBlePeripheral peripheral) {
        Listener l;
        synchronized (ICBleCentral.class) {
            if (!inRange.contains(peripheral)) {
                inRange.add(peripheral);
            }
            l = state == ICConstant.ICBleState.ICBleStatePoweredOn ? listener : null;
        }
        if (l != null) {
            l.onPeripheralInRange(peripheral);
        }
    }

    public static synchronized void takeOutOfRange(ICBlePeripheral peripheral) {
        inRange.remove(peripheral);
    }
}
