/*
 * Checks that SdkSetting's static environment starts as release and that setEnv(null) leaves the
 * previous value in place. It sets release again at the end so the static value is as it was
 * before the test.
 */
package mtopsdk.common.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The vendored mtop SDK's environment setting. */
@RunWith(RobolectricTestRunner.class)
public class SdkSettingTest {

    @Test
    public void releaseByDefaultAndNullKeepsTheEnvironment() {
        assertEquals(SdkSetting.ENV.release, SdkSetting.getEnv());
        SdkSetting.setEnv(SdkSetting.ENV.debug);
        SdkSetting.setEnv(null);
        assertEquals(SdkSetting.ENV.debug, SdkSetting.getEnv());
        SdkSetting.setEnv(SdkSetting.ENV.release);
        assertEquals(SdkSetting.ENV.release, SdkSetting.getEnv());
    }
}
