/*
 * A TimerTask that moves a WheelView a little on each run, decaying a fling velocity. Each run
 * adds a tenth of the remaining velocity to the view's total scroll, with at least one unit in the
 * velocity's direction. It then posts message 1000 and subtracts that step from the velocity. When
 * the speed is 1 or less, or when j() is false and the scroll reaches the first or last item's
 * offset, it calls b() and posts 3000 instead.
 */
package unnamed;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class InertiaScrollTask extends TimerTask {

    private int velocity;

    private int initialVelocity;

    private int scrollStep;

    private final WheelView wheelView;

    public InertiaScrollTask(WheelView wheelView, int initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        // Integer.MAX_VALUE is a sentinel that makes the first run copy initialVelocity in.
        this.velocity = Integer.MAX_VALUE;
        this.scrollStep = 0;
    }

    @Override
    public final void run() {
        if (velocity == Integer.MAX_VALUE) {
            this.velocity = initialVelocity;
        }

        // The step truncates toward zero, for example velocity 25 gives step 2 and leaves 23.
        // Velocity 7 gives 0, which is forced to 1 so the wheel keeps moving.
        this.scrollStep = (int) ((float) velocity * 0.1F);
        if (scrollStep == 0) {
            if (velocity < 0) {
                scrollStep = -1;
            } else {
                scrollStep = 1;
            }
        }

        if (Math.abs(velocity) <= 1) {
            wheelView.b();
            wheelView.getHandler().sendEmptyMessage(3000);
        } else {
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() + scrollStep);

            //非循环模式下，滚动越界时回滚并停止
            if (!this.wheelView.j()) {
                float itemHeight = wheelView.getItemHeight();
                // top and bottom are the scroll offsets of the first and last items, measured
                // relative to getInitPosition(). Reaching either one undoes this step and ends the
                // scroll.
                float top = (-this.wheelView.getInitPosition()) * itemHeight;
                float bottom = (wheelView.getItemsCount() - 1 - this.wheelView.getInitPosition()) * itemHeight;
                if (wheelView.getTotalScrollY() <= top || wheelView.getTotalScrollY() >= bottom) {
                    wheelView.setTotalScrollY(wheelView.getTotalScrollY() - scrollStep);
                    wheelView.b();
                    wheelView.getHandler().sendEmptyMessage(3000);
                    return;
                }
            }

            wheelView.getHandler().sendEmptyMessage(1000);
            velocity -= scrollStep;
        }
    }
}
