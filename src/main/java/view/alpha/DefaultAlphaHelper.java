/*
 * Applies alpha to one view held through a weak reference, so the helper does not keep the view
 * alive; once the view is collected, each update returns without effect. Both switches and both
 * reduced alphas come from theme attributes, with both effects on and 0.5 as the defaults, while
 * normal alpha stays 1.
 */
package view.alpha;

import android.view.View;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import app.styles.ThemeAttrs;
import app.util2.AttrUtils;

public class DefaultAlphaHelper implements AlphaHelper
{
	private WeakReference<View> viewRef;

	private boolean changeAlphaWhenPress;
	private boolean changeAlphaWhenDisable;
	private float pressedAlpha;
	private float disabledAlpha;
	private float normalAlpha = 1f;

	public DefaultAlphaHelper(@NonNull View view)
	{
		viewRef = new WeakReference<>(view);
		changeAlphaWhenPress = AttrUtils.getBooleanAttr(view.getContext(), ThemeAttrs.attrAlphaWhenPress, true);
		changeAlphaWhenDisable = AttrUtils.getBooleanAttr(view.getContext(), ThemeAttrs.attrAlphaWhenDisable, true);
		pressedAlpha = AttrUtils.getFloatAttr(view.getContext(), ThemeAttrs.attrPressedAlpha, 0.5f);
		disabledAlpha = AttrUtils.getFloatAttr(view.getContext(), ThemeAttrs.attrDisabledAlpha, 0.5f);
	}

	@Override
	public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress)
	{
		this.changeAlphaWhenPress = changeAlphaWhenPress;
	}

	@Override
	public void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable)
	{
		this.changeAlphaWhenDisable = changeAlphaWhenDisable;
		// Reapplies the enabled alpha at once, so toggling this switch on an already disabled view
		// shows immediately; the press switch has no such refresh and takes effect on the next
		// press change.
		View view = viewRef.get();
		if (view != null)
			updateEnabledAlpha(view, view.isEnabled());
	}

	@Override
	public void updateEnabledAlpha(View view, boolean enabled)
	{
		View targetView = viewRef.get();
		if (targetView == null)
			return;
		// Disabled alpha applies only while the switch is on; otherwise a disabled view goes back
		// to 1.
		float alpha = changeAlphaWhenDisable && !enabled ? disabledAlpha : normalAlpha;
		// For a view other than the tracked one, copies its enabled state across unless it already
		// matches; for the tracked view itself this is skipped, which avoids re-entering its
		// setEnabled.
		if (view != targetView && targetView.isEnabled() != enabled)
			targetView.setEnabled(enabled);
		targetView.setAlpha(alpha);
	}

	@Override
	public void updatePressedAlpha(View view, boolean pressed)
	{
		View targetView = viewRef.get();
		if (targetView == null)
			return;

		boolean handle = false;
		float alpha = normalAlpha;
		// Enabled and clickable state come from the passed view, but alpha is set on the tracked
		// view. Pressed alpha needs both pressed and clickable. A disabled view keeps disabled
		// alpha, so releasing a press does not reset it, and when neither branch applies the alpha
		// is left unchanged.
		if (view.isEnabled())
		{
			handle = true;
			if (changeAlphaWhenPress)
			{
				alpha = pressed && view.isClickable() ? pressedAlpha : normalAlpha;
			}
		}
		else if (changeAlphaWhenDisable)
		{
			handle = true;
			alpha = disabledAlpha;
		}
		if (handle)
			targetView.setAlpha(alpha);

	}

}
