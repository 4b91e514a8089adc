/*
 * Contract for turning reduced alpha on or off and applying it to a view while it is pressed or
 * disabled.
 */
package view.alpha;

import android.view.View;

public interface AlphaHelper
{
	void setChangeAlphaWhenPress(boolean changeAlphaWhenPress);

	void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable);

	void updateEnabledAlpha(View view, boolean enabled);

	void updatePressedAlpha(View view, boolean pressed);
}
