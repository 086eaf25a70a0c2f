/*
 * Checks the kitchen-data rules through WLDeviceMgr's delegate, with no UI involved. A delegate
 * collects every reading and unit change into two lists, and then one scale at precision 1 is
 * added by MAC and connected. The steps assert that a zero reading is never stable, an identical
 * repeat is dropped, and stable readings carry gram, ounce and precision fields. They also assert
 * that a unit change made on the scale arrives on its own, and that taring and then removing the
 * load gives a negative reading of the same size.
 */
package com.lansaza.active.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lansaza.active.devicemgr.WLDMKitchenDataDelegate;
import com.lansaza.active.devicemgr.WLDeviceMgr;

import cn.galvilio.icdevicemanager.model.data.ICKitchenScaleData;
import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.model.other.ICConstant.ICKitchenScaleUnit;
import cn.galvilio.icdevicemanager.sim.SimulatedKitchenScale;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What ICKitchenScaleGeneralWorker makes of the scale's packets, as WLDeviceMgr hands it on. */
@RunWith(RobolectricTestRunner.class)
public class KitchenWorkerRulesTest {
    /**
     * Filled in arrival order by the delegate; last() always reads the newest entry.
     */
    private final List<ICKitchenScaleData> readings = new ArrayList<>();
    private final List<ICKitchenScaleUnit> units = new ArrayList<>();

    @Test
    public void stabilityZeroRepeatsUnitChangeTareAndNegative() {
        WLDeviceMgr mgr = WLDeviceMgr.shared();
        // Registered before initWithContext and addDevice, so it is in place before any reading
        // can arrive.
        mgr.addKitchenDataDelegate(new WLDMKitchenDataDelegate() {
            @Override
            public void onReceiveKitchenScaleData(ICDevice device, ICKitchenScaleData data) {
                readings.add(data);
            }

            @Override
            public void onReceiveKitchenScaleUnitChanged(ICDevice device, ICKitchenScaleUnit unit) {
                units.add(unit);
            }
        });
        mgr.initWithContext(RuntimeEnvironment.getApplication());
        SimulatedKitchenScale scale = new SimulatedKitchenScale("C0:FF:EE:00:00:02", "Kitchen");
        // Precision 1 means one decimal, which the stable reading later reports as precision_g 1.
        scale.setPrecision(1);
        scale.switchOn();
        ICDevice device = new ICDevice();
        device.setMacAddr("C0:FF:EE:00:00:02");
        // The device is added by MAC alone; the 1500 ms idle gives the manager time to connect to
        // the scale.
        mgr.addDevice(device);
        Ble.idle(1500);
        assertTrue(scale.isConnected());

        // A zero reading is never stable.
        ICKitchenScaleData first = last();
        // The first reading after connecting is 0 mg and is not marked stable.
        assertEquals(0, first.value_mg, 0);
        assertFalse(first.isStabilized);

        scale.setWeight(123.4, false);
        scale.setWeight(123.4, false);
        Ble.idle(100);
        // The count is taken after two identical unstable sends, so the third send can be shown to
        // add nothing.
        int count = readings.size();
        scale.setWeight(123.4, false);
        Ble.idle(100);
        assertEquals("an identical reading is dropped", count, readings.size());
        scale.setWeight(123.4, true);
        Ble.idle(100);
        ICKitchenScaleData stable = last();
        assertTrue(stable.isStabilized);
        // 123.4 g gives 123400 mg; in ounces, 123.4 / 28.3495 ≈ 4.353, shown with 3 decimals.
        assertEquals(123400, stable.value_mg, 0);
        assertEquals(123.4, stable.value_g, 0);
        assertEquals(1, stable.precision_g);
        assertEquals(1, stable.precision);
        assertEquals(4.353, stable.value_oz, 0);
        assertEquals(3, stable.precision_oz);
        assertFalse(stable.isNegative);

        // The unit button on the scale: the unit is reported on its own; that reading still carries
        // the unit it replaced.
        scale.setUnit(ICKitchenScaleUnit.ICKitchenScaleUnitOz);
        Ble.idle(100);
        assertEquals(ICKitchenScaleUnit.ICKitchenScaleUnitOz, units.get(units.size() - 1));
        // The unit change arrives through its own callback, and the latest reading still carries
        // G.
        assertEquals(ICKitchenScaleUnit.ICKitchenScaleUnitG, last().unit);
        scale.setWeight(200, true);
        Ble.idle(100);
        assertEquals(ICKitchenScaleUnit.ICKitchenScaleUnitOz, last().unit);
        // Only the next weight reading takes the new unit, oz, with 3 decimals.
        assertEquals(3, last().precision);

        // Tare through the app, then the load comes off: a negative reading of the same size.
        mgr.delKitchenWeigh("C0:FF:EE:00:00:02");
        // delKitchenWeigh tares the scale by MAC, and the reading after it is 0 mg with isTare
        // set.
        Ble.idle(100);
        assertEquals(0, last().value_mg, 0);
        assertTrue(last().isTare);
        scale.setWeight(0, true);
        Ble.idle(100);
        assertTrue(last().isNegative);
        assertTrue(last().isStabilized);
        // Lifting the 200 g load after the tare reads as minus 200 g: value_g holds the size, 200,
        // and isNegative holds the sign.
        assertEquals(200.0, last().value_g, 0);
    }

    /**
     * Indexes at size - 1, so it throws if no reading has arrived yet.
     */
    private ICKitchenScaleData last() {
        return readings.get(readings.size() - 1);
    }
}
