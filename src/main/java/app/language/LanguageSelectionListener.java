/*
 * Single-method callback that receives one chosen LanguageInfo.
 */
package app.language;

import vn.fenvomex.battery5.domain.model.LanguageInfo;

public interface LanguageSelectionListener {
    void onLanguageSelected(LanguageInfo languageInfo);
}
