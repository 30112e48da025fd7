// Stand-in for the SmartGuide guide library's mask view (aiven.guide.view.layer): fills itself
// with the mask colour except a rounded hole over the highlighted view, and reports taps.
package aiven.guide.view.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.velvolor.uroi.adcore.HighlightLayer;

public class GuidView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final HighlightLayer highlight;
    private OnTapListener listener;

    public GuidView(Context context, int maskColor, HighlightLayer highlight) {
        super(context);
        this.highlight = highlight;
        paint.setColor(maskColor);
        setClickable(true);
    }

    public void setOnTapListener(OnTapListener listener) {
        this.listener = listener;
    }

    /** The highlighted view's bounds in this view's coordinates; empty when there is none. */
    public RectF getHoleRect() {
        RectF rect = new RectF();
        View target = highlight == null ? null : highlight.getTargetView();
        if (target == null) {
            return rect;
        }
        int[] self = new int[2];
        int[] other = new int[2];
        getLocationInWindow(self);
        target.getLocationInWindow(other);
        rect.set(other[0] - self[0], other[1] - self[1], other[0] - self[0] + target.getWidth(), other[1] - self[1] + target.getHeight());
        return rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        float radius = highlight == null ? 0 : highlight.getCornerRadius();
        path.addRoundRect(getHoleRect(), radius, radius, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            listener.onTap(getHoleRect().contains(event.getX(), event.getY()));
        }
        return true;
    }

    public interface OnTapListener {
        void onTap(boolean inHole);
    }
}
