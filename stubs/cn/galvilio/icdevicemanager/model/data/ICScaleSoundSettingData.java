// Stand-in for the BLE device SDK (cn.galvilio.icdevicemanager); own code written from its callers.
package cn.galvilio.icdevicemanager.model.data;

import java.util.ArrayList;

public class ICScaleSoundSettingData {
    public boolean soundBroadcastOn;
    public boolean soundEffectsOn;
    public int soundLanguageCode;
    public int soundVolume;
    public ArrayList<Integer> listSoundSupportLanguage;
}
