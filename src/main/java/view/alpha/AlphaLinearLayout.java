/*
 * LinearLayout that fades itself when pressed or disabled by handing each setEnabled and
 * setPressed change, after the superclass has applied it, to a DefaultAlphaHelper.
 */
package view.alpha;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * description： 按下，不可点击时，会自动降低View的透明度
 */

public class AlphaLinearLayout extends LinearLayout
{

	private AlphaHelper alphaHelper;

	public AlphaLinearLayout(Context context)
	{
		super(context);
	}

	public AlphaLinearLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Created on first use, so both constructors share one path and the helper, which reads theme
	 * attributes, is built only when needed.
	 */
	private AlphaHelper getAlphaViewHelper()
	{
		if (alphaHelper == null)
			alphaHelper = new DefaultAlphaHelper(this);
		return alphaHelper;
	}

	public void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable)
	{
		getAlphaViewHelper().setChangeAlphaWhenDisable(changeAlphaWhenDisable);
	}

	public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress)
	{
		getAlphaViewHelper().setChangeAlphaWhenPress(changeAlphaWhenPress);
	}

	@Override
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		// Passing this as the view makes the helper skip its own setEnabled call, which would
		// otherwise re-enter this override.
		getAlphaViewHelper().updateEnabledAlpha(this, enabled);
	}

	@Override
	public void setPressed(boolean pressed)
	{
		super.setPressed(pressed);
		getAlphaViewHelper().updatePressedAlpha(this, pressed);
	}

}
