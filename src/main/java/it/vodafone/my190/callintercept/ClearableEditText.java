package it.vodafone.my190.callintercept;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * Extension of EditText that shows an "x" icon and clear all text when touched
 * <p/>
 */
public class ClearableEditText extends SuggestionTextView implements View.OnTouchListener, View.OnFocusChangeListener {

	/**
	 * Location of the X button.
	 */
	public enum IconLocation {

		/**
		 * offset is the index into getCompoundDrawables(), which orders drawables left, top,
		 * right, bottom, so LEFT is 0 and RIGHT is 2.
		 */
		LEFT(0), RIGHT(2);

		final int offset;

		IconLocation(int offset) {
			this.offset = offset;
		}
	}

	/**
	 * A callback that notifies clients when the text in the EditText has been
	 * cleared.
	 */
	public interface OnClearListener {
		/**
		 * Called when the clear button has been clicked and the text in the
		 * EditText cleared.
		 */
		void onClear();
	}

	//region Private fields

	/**
	 * The drawable for the "x".
	 */
	private Drawable clearIcon;

	/**
	 * The location of the "x". Defaults to right.
	 */
	private IconLocation iconLocation = IconLocation.RIGHT;

	/**
	 * Pass the clear click to the listener
	 */
	private OnClearListener clearListener;

	/**
	 * Allow the clients to set listeners w/o us blocking them.
	 */
	private OnTouchListener touchListener;
	/**
	 * The view registers itself with super as the real touch and focus listener and forwards
	 * events to these client listeners.
	 */
	private OnFocusChangeListener focusListener;

	//endregion

	public ClearableEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		// init runs after the superclass constructor, so compound drawables from XML attributes
		// are already in place when updateClearIcon reads them.
		init();
	}

	//region API
	/**
	 * Allows the clients to be notified when an "x" has been clicked.
	 *
	 * @param listener A clear click listener.
	 */
	public void setListener(OnClearListener listener) {
		this.clearListener = listener;
	}

	/**
	 * Allows the clients to change the position of the "x" icon
	 *
	 * @param iconLocation The icon location (LEFT or RIGHT)
	 */
	public void setIconLocation(IconLocation iconLocation) {
		this.iconLocation = iconLocation;
		updateClearIcon();
	}

	/**
	 * Keeps track of touch listeners and pass these along.
	 *
	 * @param listener The touch listener.
	 */
	@Override
	public void setOnTouchListener(OnTouchListener listener) {
		this.touchListener = listener;
	}

	/**
	 * Keeps track of focus listeners and passes these along. We rebroadcast our
	 * own focus events in order to show / hide the "x".
	 *
	 * @param listener The focus change listener.
	 */
	@Override
	public void setOnFocusChangeListener(OnFocusChangeListener listener) {
		this.focusListener = listener;
	}
	//endregion

	//region Touch And Focus
	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View, MotionEvent)
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The icon is tappable only while it is displayed; while it is hidden, every touch goes to
		// the client listener.
		if (getDisplayedDrawable() != null) {
			int ex = (int) event.getX();
			int ey = (int) event.getY();

			//Turning x-position into an absolute value in our View
			int drawableLeft = (iconLocation == IconLocation.LEFT) ?
					0 :
					getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth();

			// For LEFT the hit area runs from the left edge over the padding plus the icon width.
			// For RIGHT it runs from the icon's start to the full width, so the padding beside the
			// icon counts too. E.g. width 400, right padding 16, icon 48: x from 336 to 400
			// clears.
			int drawableRight = (iconLocation == IconLocation.LEFT) ?
					getPaddingLeft() + clearIcon.getIntrinsicWidth() :
					getWidth();

			boolean tappedX = ex >= drawableLeft && ex <= drawableRight && ey >= 0 && ey <= (getBottom() - getTop());
			if (tappedX) {
				// Every event in the hit area is consumed, but the text is cleared only on
				// ACTION_UP.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					setText("");
					if (clearListener != null) {
						clearListener.onClear();
					}
				}
				return true;
			}
		}

		if (touchListener != null) {
			return touchListener.onTouch(v, event);
		} else
			return false;
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnFocusChangeListener#onFocusChange(android.view.View, boolean)
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			// Gaining focus shows the icon only when there is text; losing focus always hides it.
			setClearIconVisible(!TextUtils.isEmpty(getText()));
		} else {
			setClearIconVisible(false);
		}

		if (focusListener != null) {
			focusListener.onFocusChange(v, hasFocus);
		}
	}
	//endregion

	//region Init
	/*
	 * (non-Javadoc)
	 * @see android.widget.TextView#setCompoundDrawables(android.graphics.drawable.Drawable, android.graphics.drawable.Drawable, android.graphics.drawable.Drawable, android.graphics.drawable.Drawable)
	 */
	@Override
	public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
		super.setCompoundDrawables(left, top, right, bottom);

		// Any outside change of compound drawables re-reads the icon, so a drawable placed in the
		// icon's slot becomes the clear icon.
		updateClearIcon();
	}
	//endregion

	//region Key Events
	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		//When pressing the BACK KEY, dispatch it and clear the focus
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// The back key is dispatched before focus is cleared and is then consumed, so it never
			// reaches the IME stage.
			dispatchKeyEvent(event);
			clearFocus();
			return true;
		}
		return super.onKeyPreIme(keyCode, event);
	}
	//endregion

	//region Util
	/**
	 * Install the defaults.
	 */
	private void init() {
		// These must be super calls: this class's own setters only store client listeners and
		// would never register this view.
		super.setOnTouchListener(this);
		super.setOnFocusChangeListener(this);

		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Text changes while unfocused leave visibility to onFocusChange.
				if (isFocused()) {
					setClearIconVisible(!TextUtils.isEmpty(s.toString()));
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		updateClearIcon();
		// The icon starts hidden; onTextChanged and onFocusChange show it later.
		setClearIconVisible(false);
	}

	private void updateClearIcon() {
		// Use the EditText's compound drawables if it has been set. Otherwise,
		// default to the @android:drawable/ic_menu_close_clear_cancel
		// drawable.

		clearIcon = null;
		if (iconLocation != null) {
			Drawable[] drawables = getCompoundDrawables();
			// Whatever sits in the icon slot right now becomes the clear icon; an empty slot falls
			// back to the platform close icon.
			clearIcon = drawables[iconLocation.offset];
		}

		if (clearIcon == null) {
			clearIcon = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
		}

		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());

		// Keeps the view tall enough for the icon. E.g. paddings 8 + 8 and an icon of 48 give a
		// minimum height of 64 px.
		int minHeight = getPaddingTop() + clearIcon.getIntrinsicHeight() + getPaddingBottom();
		if (getSuggestedMinimumHeight() < minHeight) {
			setMinimumHeight(minHeight);
		}
	}

	/**
	 * Returns the appropriate displayed icon.
	 */
	private Drawable getDisplayedDrawable() {
		return (iconLocation != null) ? getCompoundDrawables()[iconLocation.offset] : null;
	}

	/**
	 * Shows or hides the "x" icon
	 *
	 * @param visible A flag indicating whether or not to show the "x".
	 */
	protected void setClearIconVisible(boolean visible) {
		Drawable[] compoundDrawables = getCompoundDrawables();
		// Visibility comes from whether the icon slot holds a drawable, not from a stored flag.
		boolean wasVisible = (getDisplayedDrawable() != null);

		if (visible != wasVisible) {
			Drawable x = visible ? clearIcon : null;

			// super is needed here: this class's override would call updateClearIcon, and hiding
			// would then replace a custom clearIcon with the platform icon.
			super.setCompoundDrawables(
					(iconLocation == IconLocation.LEFT) ? x : compoundDrawables[0],
					compoundDrawables[1],
					(iconLocation == IconLocation.RIGHT) ? x : compoundDrawables[2],
					compoundDrawables[3]);
		}
	}
	//endregion
}
