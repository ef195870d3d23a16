package com.ortiz.touchview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A stand-in for the unserved TouchImageView library: an image view that zooms with a pinch, up
 * to the maximum zoom ratio, and with a double tap, to the double-tap scale and back. Only the
 * members that the app calls are here.
 */
public class TouchImageView extends AppCompatImageView {
  private float doubleTapScale = 2f;
  private float maxZoomRatio = 3f;
  private float scale = 1f;
  private final Matrix zoom = new Matrix();
  private final ScaleGestureDetector scaleDetector;
  private final GestureDetector tapDetector;

  public TouchImageView(Context context) {
    this(context, null);
  }

  public TouchImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    scaleDetector = new ScaleGestureDetector(context,
        new ScaleGestureDetector.SimpleOnScaleGestureListener() {
          @Override
          public boolean onScale(ScaleGestureDetector detector) {
            zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            return true;
          }
        });
    tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDoubleTap(MotionEvent e) {
        zoomTo(scale == 1f ? doubleTapScale : 1f, e.getX(), e.getY());
        return true;
      }
    });
  }

  public void setDoubleTapScale(float doubleTapScale) {
    this.doubleTapScale = doubleTapScale;
  }

  public void setMaxZoomRatio(float maxZoomRatio) {
    this.maxZoomRatio = maxZoomRatio;
  }

  /** Scales the drawable about the focus point, keeping the scale between 1 and maxZoomRatio. */
  private void zoomTo(float target, float focusX, float focusY) {
    float next = Math.max(1f, Math.min(target, maxZoomRatio));
    if (next == 1f) {
      zoom.reset();
      setScaleType(ScaleType.FIT_CENTER);
    } else {
      if (getScaleType() != ScaleType.MATRIX) {
        zoom.set(getImageMatrix());
        setScaleType(ScaleType.MATRIX);
      }
      zoom.postScale(next / scale, next / scale, focusX, focusY);
      setImageMatrix(zoom);
    }
    scale = next;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    scaleDetector.onTouchEvent(event);
    tapDetector.onTouchEvent(event);
    return true;
  }
}
