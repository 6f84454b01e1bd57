/*
 * Lets the user draw green freehand strokes over an image and undo them one stroke at a time.
 * setNewImage must run first: it stores the untouched bitmap, shows the bitmap to draw on, and
 * sets the lateinit fields that touch and draw handling use. Touches build a list of strokes in
 * image coordinates. Each onDraw repaints the untouched bitmap into the displayed one and replays
 * every stored stroke, which is what lets undo drop a stroke. A listener is told on every draw
 * whether any stroke exists.
 */
package com.ixvoza.lib.seclibng.customerchannel.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

internal class CustomImageView : AppCompatImageView, View.OnTouchListener {

    var downx = 0f
    var downy = 0f
    var upx = 0f
    var upy = 0f
    /**
     * Every stroke started so far, in order; undo removes the last one.
     */
    private val drawActions = mutableListOf<DrawAction>()
    private var currentDrawActions: DrawAction? = null
    private lateinit var canvas: Canvas
    private lateinit var paint: Paint
    private lateinit var editImageMatrix: Matrix
    private var onImageUpdates: OnImageUpdates? = null
    private lateinit var orignalBitmap: Bitmap

    constructor(context: Context) : super(context) {
        setOnTouchListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setOnTouchListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setOnTouchListener(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // The action is compared without masking, so second-finger down and up events match no
        // branch and are ignored.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downx = getPointerCoords(event)[0]
                downy = getPointerCoords(event)[1]
                // A new stroke is recorded on touch down even if the finger never moves.
                currentDrawActions = DrawAction(mutableListOf())
                drawActions.add(currentDrawActions!!)
            }

            MotionEvent.ACTION_MOVE -> {
                upx = getPointerCoords(event)[0]
                upy = getPointerCoords(event)[1]
                currentDrawActions?.points?.add(Point(downx, downy, upx, upy))
                invalidate()
                // The end of this segment becomes the start of the next, so a stroke is a chain of
                // short lines.
                downx = upx
                downy = upy
            }

            MotionEvent.ACTION_UP -> {
                upx = getPointerCoords(event)[0]
                upy = getPointerCoords(event)[1]
                currentDrawActions?.points?.add(Point(downx, downy, upx, upy))
                currentDrawActions = null
                invalidate()
            }

            MotionEvent.ACTION_CANCEL -> {
                // Cancel only stops appending; the stroke so far stays in the list and is still
                // drawn.
                currentDrawActions = null
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Repainting the original first is what makes removed strokes disappear; the listener then
        // learns whether any stroke remains.
        reset()
        onImageUpdates?.isImageHasChanges(drawActions.size > 0)
        drawActions.forEach { action ->
            action.points.forEach {
                this.canvas.drawLine(it.downx, it.downy, it.upx, it.upy, paint)
            }
        }
    }

    // Redraws the original bitmap onto the displayed bitmap before replaying the strokes
    private fun reset() {
        // Assumes the drawable is the BitmapDrawable set by setNewImage; the cast fails otherwise.
        val bitmap = (drawable as BitmapDrawable).bitmap
        canvas = Canvas(bitmap)
        canvas.drawBitmap(orignalBitmap, editImageMatrix, paint)
    }

    // Maps the touch position from view coordinates into image coordinates
    private fun getPointerCoords(e: MotionEvent): FloatArray {
        val index = e.actionIndex
        val coords = floatArrayOf(e.getX(index), e.getY(index))
        val matrix = Matrix()
        // Inverting the image matrix turns a view position into a bitmap pixel, so strokes stay on
        // the same part of the image however it is scaled.
        imageMatrix.invert(matrix)
        matrix.postTranslate(scrollX.toFloat(), scrollY.toFloat())
        matrix.mapPoints(coords)
        return coords
    }

    fun setOnImageUpdates(onImageUpdates: OnImageUpdates) {
        this.onImageUpdates = onImageUpdates
    }

    fun setNewImage(alteredBitmap: Bitmap, bmp: Bitmap) {
        orignalBitmap = bmp
        canvas = Canvas(alteredBitmap)
        paint = Paint()
        paint.color = Color.GREEN
        // The width is in bitmap pixels because drawing happens on the bitmap canvas, so lines
        // look thinner or thicker with display scale.
        paint.strokeWidth = 18f
        editImageMatrix = Matrix()
        canvas.drawBitmap(bmp, editImageMatrix, paint)
        setImageBitmap(alteredBitmap)
    }

    fun undo() {
        if(drawActions.size > 0) {
            drawActions.removeLast()
            invalidate()
        }
    }
}
