/*
 * Vertical index strip that draws section labels and scrolls a ListView to the touched section.
 * Sections come from setSectionIndexer or, if none was set, from the list's adapter on the first
 * touch. Both drawing and touch mapping divide the padded height evenly among the sections.
 */
package it.vodafone.my190.presentation.membergetmember.addressbook;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.R;

public class SideSelectorView extends View {

    private static String logTag = SideSelectorView.class.getSimpleName();

    private SectionIndexer indexer = null;
    private ListView listView = null;
    /**
     * Starts empty, so onDraw draws nothing until an indexer supplies sections.
     */
    private String[] sections = new String[0];
    private Paint paint;

    public SideSelectorView(Context context) {
        super(context);
        initPaint();
    }

    public SideSelectorView(Context context, AttributeSet set) {
        super(context, set);
        initPaint();
    }

    public SideSelectorView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.cyan_light));
        paint.setTypeface(MyVodafoneApplication.getDefaultTypeface());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setListView(ListView _list) {
        listView = _list;
    }

    /**
     * Stores each section's toString form, because onDraw and touch mapping work with strings.
     */
    public void setSectionIndexer(SectionIndexer _indexer) {
        indexer = _indexer;
        Object[] sectionsArr = indexer.getSections();
        sections = new String[sectionsArr.length];
        for (int i = 0; i < sectionsArr.length; i++)
            sections[i] = sectionsArr[i].toString();
    }

     @Override
     public boolean onTouchEvent(MotionEvent event){
          super.onTouchEvent(event);

         int y = (int) event.getY();

         // A touch above or below the usable height is consumed and does nothing.
         if (y < 0 || y > getPaddedHeight())
             return true;

         // Maps y to a section proportionally: with a padded height of 500, 25 sections and y =
         // 130, the index is 6.5, truncated to section 6.
         float sectionIndex = (float) y / getPaddedHeight() * sections.length;

         if (event.getAction() ==MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
             if (listView != null) {
                 // Falls back to the list's adapter, which must then implement SectionIndexer; its
                 // sections are taken as setSectionIndexer takes them, this touch counted with them
                 // and the strip drawn.
                 if (indexer == null) {
                     setSectionIndexer((SectionIndexer)listView.getAdapter());
                     sectionIndex = (float) y / getPaddedHeight() * sections.length;
                     invalidate();
                 }

                 // If the indexer returns -1, the list is left where it is.
                 int position = indexer.getPositionForSection((int)sectionIndex);
                 if(position !=  -1)
                     listView.setSelection(position);
             }
         }

         // Always returns true, consuming every touch so that move events keep reaching the strip.
         return true;
     }

     // On Draw the sections
     @Override
     protected void onDraw(Canvas canvas){
         if (sections.length > 0) {
             // Each section gets an equal slot, and the text size equals the slot height. With 500
             // px and 25 sections, labels are 20 px and label i sits on baseline 20 * (i + 1).
             float textSize = (float) getPaddedHeight() / sections.length;
             paint.setTextSize(textSize);
             float centerX = getMeasuredWidth() / 2;
             for (int i = 0; i < sections.length; i++)
                 canvas.drawText(String.valueOf(sections[i]), centerX, i * textSize + textSize, paint);
         }

         super.onDraw(canvas);
     }

    /**
     * The bottom padding is kept only if each section would still get more than 10 px; otherwise
     * the full height is used. With a height of 300, padding of 60 and 26 sections, 240 / 26 is
     * about 9.2, so 300 is used.
     */
    private int getPaddedHeight() {
        int padding = getResources().getDimensionPixelSize(R.dimen.mgm_contact_list_sideselector_bottom_padding);
        int paddedHeight = getHeight() - padding;

        if (((float) paddedHeight / sections.length) > 10) return paddedHeight;
        return getHeight();
    }

}
