/*
 * An edit text that shows a clear icon in its left or right drawable slot while it is focused and
 * not empty. Tapping the icon empties the text and calls the OnClearListener. The view registers
 * itself as its own touch and focus listener and overrides the public setters to store outside
 * listeners, which it calls after its own handling. The icon is taken from the drawable already in
 * the chosen slot, or else a platform close icon. It is shown or hidden by putting it into or
 * removing it from that slot.
 */
package it.vodafone.my190.presentation.addressbook;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import it.vodafone.my190.presentation.view.MyVodafoneEditText;

public class ClearableEditText extends MyVodafoneEditText implements View.OnFocusChangeListener, View.OnTouchListener {
    
    public enum IconLocation{
        /**
         * drawableIndex indexes getCompoundDrawables(), which is ordered left, top, right, bottom,
         * hence 0 and 2.
         */
        LEFT(0), RIGHT(2);
        
        final int drawableIndex;
    
        IconLocation( int drawableIndex ) {
            this.drawableIndex = drawableIndex;
        }
    }

    public interface OnClearListener{
        void onClear();
    }

    private Drawable clearIcon;
    private OnClearListener clearListener;
    private IconLocation iconLocation = IconLocation.RIGHT;

    public ClearableEditText( Context context, AttributeSet attrs ) {
        super( context, attrs );
        // The call registers the view as its own listener, picks the icon and starts with the icon
        // hidden.
        applyAppTypeface();
    }

    private View.OnTouchListener touchListener;
    private View.OnFocusChangeListener focusListener;

    public void setListener( OnClearListener listener){
        this.clearListener = listener;
    }
    
    public void setIconLocation(IconLocation location){
        this.iconLocation = location;
        updateClearIcon();
    }

    /**
     * Stores the listener instead of registering it, so this view remains the registered touch
     * listener and forwards only touches that miss the icon.
     */
    @Override
    public void setOnTouchListener( View.OnTouchListener touchListener ) {
        this.touchListener = touchListener;
    }

    @Override
    public void setOnFocusChangeListener( View.OnFocusChangeListener focusListener ) {
        this.focusListener = focusListener;
    }

    @Override
    public boolean onTouch( View view, MotionEvent event ) {
        final Drawable x = getDisplayedDrawable();
        if( x != null ){
            final int x_tap = (int) event.getX();
            final int y_tap = (int) event.getY();
    
            // The hit area spans the full height. For RIGHT, it runs from width − paddingRight −
            // iconWidth to the right edge; for LEFT, from 0 to paddingLeft + iconWidth. Example:
            // width 400, padding 16 and icon 48 give x from 336 to 400.
            int from_x = iconLocation == IconLocation.LEFT ? 0 : getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth();
            int to_x = iconLocation == IconLocation.LEFT ? getPaddingLeft() + clearIcon.getIntrinsicWidth() : getWidth();
            int from_y = 0;
            int to_y = getBottom() - getTop();
            boolean tappedX = ( x_tap >= from_x && x_tap <= to_x && y_tap >= from_y && y_tap <= to_y );
            if( tappedX ){
                // Every event inside the area is consumed, so the outside listener never sees it.
                // The text is cleared only on ACTION_UP.
                if( event.getAction() == MotionEvent.ACTION_UP ){
                    setText( "" );
                    if( clearListener != null )
                        clearListener.onClear();
                }
                return true;
            }
        }
        if(touchListener != null)
            return touchListener.onTouch( view, event );
        return false;
    }

    @Override
    public void onFocusChange( View view, boolean hasFocus ) {
        if( hasFocus ){
            setClearIconVisible( !TextUtils.isEmpty( getText() ) );
        }else{
            setClearIconVisible(false);
        }
        if( focusListener != null ){
            focusListener.onFocusChange( view, hasFocus );
        }
    }

    /**
     * Any external change of drawables makes updateClearIcon read the icon again from the chosen
     * slot.
     */
    @Override
    public void setCompoundDrawables( Drawable left, Drawable top, Drawable right, Drawable bottom ) {
        super.setCompoundDrawables( left, top, right, bottom );
        updateClearIcon();
    }

    @Override
    public boolean onKeyPreIme( int keyCode, KeyEvent event ) {
        // Back is dispatched to the view itself and focus is cleared. Returning true consumes the
        // event before the input method handles it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            this.dispatchKeyEvent(event);
            clearFocus();
            return true;
        }
        return super.onKeyPreIme( keyCode, event );
    }
    
    private void applyAppTypeface(){
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        this.addTextChangedListener( new TextWatcher() {
            @Override
            public void beforeTextChanged( CharSequence charSequence, int start, int count, int after ) {
    
            }
            
            @Override
            public void onTextChanged( CharSequence charSequence, int start, int before, int count ) {
                // Only while focused, so a setText on an unfocused field keeps the icon hidden.
                if( isFocused() )
                    ClearableEditText.this.setClearIconVisible( !TextUtils.isEmpty( charSequence.toString() ) );
            }
            
            @Override
            public void afterTextChanged( Editable editable ) {
    
            }
        });
        updateClearIcon();
        setClearIconVisible( false );
    }

    private void updateClearIcon(){
        this.clearIcon = null;
        
        if( iconLocation != null ) this.clearIcon = getCompoundDrawables()[ iconLocation.drawableIndex ];
        if( clearIcon == null ) clearIcon =  getResources().getDrawable( android.R.drawable.ic_menu_close_clear_cancel );
        clearIcon.setBounds( 0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight() );
        // The minimum height is raised so that top padding + icon height + bottom padding fits.
        int drawable_height = getPaddingTop() + clearIcon.getIntrinsicHeight() + getPaddingBottom();
        if( getSuggestedMinimumHeight() < drawable_height )
            setMinimumHeight( drawable_height );
    }

    private Drawable getDisplayedDrawable(){
        return iconLocation != null ? getCompoundDrawables()[iconLocation.drawableIndex] : null;
    }

    protected void setClearIconVisible(boolean visible){
        Drawable[] drawables = getCompoundDrawables();
        // Any drawable in the slot counts as visible, and the slot is only rewritten when the
        // state actually changes. Going through super skips updateClearIcon, which on hiding would
        // find the slot empty and fall back to the platform icon.
        boolean wasVisible = getDisplayedDrawable() != null;
        if( visible != wasVisible ){
            Drawable x = visible ? clearIcon : null;
            super.setCompoundDrawables( iconLocation == IconLocation.LEFT ? x : drawables[0],
                                        drawables[1],
                                        iconLocation == IconLocation.RIGHT ? x : drawables[2],
                                        drawables[3] );
        }
    }

}
