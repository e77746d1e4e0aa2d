// Stand-in for kankan android-wheel's numeric adapter: items minValue..maxValue in the given format.
package kankan.wheel.widget.adapters;

import android.content.Context;

public class NumericWheelAdapter extends AbstractWheelTextAdapter {
    protected final int minValue;
    private final int maxValue;
    protected final String format;

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    protected CharSequence getItemText(int index) {
        // A null format throws here, while android-wheel's adapter prints the plain number
        // instead.
        return String.format(format, minValue + index);
    }
}
