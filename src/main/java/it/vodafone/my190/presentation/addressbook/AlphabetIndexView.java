/*
 * A vertical strip of letters beside the contact list that draws A to Z and "#" stacked over its
 * height. On touch or drag, it scrolls the attached RecyclerView to the matching section.
 * setRecyclerView must be called after the list has its adapter, because the adapter is cast to
 * SectionIndexer only at that moment. letterHeight, the usable height of the strip, is fixed on
 * the first exact-height measure and drives both drawing and the mapping of touches.
 */
package it.vodafone.my190.presentation.addressbook;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SectionIndexer;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.R;

public class AlphabetIndexView extends View {

    private static String TAG = "AlphabetIndexView";
    private Paint paint;

    private SectionIndexer     sectionIndexer = null;
    private RecyclerView recyclerView;
    /**
     * -1 means not yet computed; while it stays -1, no touch position falls in the mapped range.
     */
    private int                letterHeight   = -1;
    private String[]           letters        = new String[]{};

    public AlphabetIndexView( Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint(){
        paint = new Paint();
        paint.setColor( getResources().getColor(R.color.va_red) );
        paint.setTypeface( MyVodafoneApplication.getAppTypeface() );
        paint.setTextAlign(Paint.Align.CENTER);
        // The 27 entries follow the same 27-character string used by
        // ContactsAdapter.getPositionForSection, so an index here is a section index there.
        letters = new String[ 27 ];
        for(int i=0; i<27; i++){
            letters[i] = Character.toString( ("ABCDEFGHIJKLMNOPQRSTUVWXYZ#").charAt(i) );
        }
    }

    @Override
    protected void onMeasure( int widthMeasureSpec, int heightMeasureSpec ) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Computed only once and only for an exact height; later measures go to super, so
        // letterHeight keeps its first value even if the height changes.
        if(letterHeight == -1 && heightMode == MeasureSpec.EXACTLY){
            letterHeight = computeLetterHeight(heightSize);
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), heightSize);
        }
        else{
            super.onMeasure( widthMeasureSpec, heightMeasureSpec );
        }
    }

    public void setRecyclerView( RecyclerView recyclerView ) {
        this.recyclerView = recyclerView;
        setAdapter(recyclerView.getAdapter());
    }

    private void setAdapter( RecyclerView.Adapter adapter ) {
        if(adapter instanceof SectionIndexer)
            sectionIndexer = (SectionIndexer)adapter;
    }

    @Override
    public boolean onTouchEvent( MotionEvent event ) {
        super.onTouchEvent(event);
        int y = (int)event.getY();
        // Example: with letterHeight 540, a touch at y = 110 gives 110 / 540 × 27 ≈ 5.5, truncated
        // to section 5, the letter "F".
        if(y >= 0 && y <= letterHeight){
            float percentage = y;
            percentage = percentage/letterHeight;
            int selectedSection = (int)(percentage * letters.length);
            if(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)
                scrollToSection(selectedSection);
        }
        // Always true, so the view keeps receiving the move events of a drag along the strip.
        return true;
    }

    /**
     * With a LinearLayoutManager, the header row is placed at the very top with offset 0; other
     * managers only bring it into view. Exceptions, such as a missing indexer or layout manager,
     * are swallowed, and the touch then does nothing.
     */
    private void scrollToSection( int section ) {
        try {
            int pos = sectionIndexer.getPositionForSection(section);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if( layoutManager instanceof LinearLayoutManager){
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset( pos, 0 );
            }
            else
                layoutManager.scrollToPosition( pos );
        }
        catch(Exception e) {
            // no sections
        }
    }

    @Override
    protected void onDraw( Canvas canvas ) {
        if(letters.length > 0){
            // Each letter gets letterHeight / 27 pixels, used as both the text size and the step
            // between baselines. Letter i has its baseline at (i + 1) steps, so the first letter
            // sits just below the top edge; for example, 540 gives 20 px per letter.
            float charHeight = (float) letterHeight / letters.length;
            paint.setTextSize( charHeight );
            float passo = charHeight;
            float offset = passo;
            float x = getMeasuredWidth()/2;
            for( int i = 0; i< letters.length; i++ ){
                float y = offset + passo * i;
                canvas.drawText( String.valueOf( letters[i] ), x, y, paint);
            }
        }
        super.onDraw( canvas );
    }
    
    /**
     * Subtracts the bottom padding dimension and keeps the reduced height only if each of the 27
     * letters would still get more than 10 px; otherwise the full height is used. Example: height
     * 600 with padding 60 gives 540 / 27 = 20, so 540 is kept. A result of 0 or less becomes -1.
     */
    private int computeLetterHeight( int maxHeight ) {
        int result = maxHeight;
        int reduced = maxHeight - getResources().getDimensionPixelSize( R.dimen.address_book_index_bottom_padding );
        float singleLetterHeight = (float)reduced / letters.length;
        if(singleLetterHeight > 10) result = reduced;
        if( result <= 0 ) result = -1;
        return result;
    }

}
