/*
 * A mutable bean that the set-target adapter reads. It starts as type 0, value 0 and not selected
 * until the setters run.
 */
package com.velvolor.common.adcore;

/**
 * One preset target: its type (0 km, 1 seconds, 2 kcal), value and whether it is picked.
 */
public class TargetItem {
    private int type;
    /**
     * The unit follows the type (kilometres, seconds or kilocalories), so a 30-minute target is
     * stored as 1800.
     */
    private double value;
    private boolean selected;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
