/*
 * Supplies device and app details such as brand, fingerprint, ABIs and network type, handed to
 * ReportSession by AppState.initialize.
 */
package app.config2;

import java.util.List;
import java.util.Map;

public interface ConfigSource {

    String getBrand();

    String getFingerprint();

    List<String> getAbiList();

    String getNetworkType();

    Map<String, Integer> getResourceCounts();

    Map<String, Object> getCustomInfo();

    Map<String, Object> getExtraInfo();


}
