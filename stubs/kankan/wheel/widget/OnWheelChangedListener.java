// Stand-in for android-wheel's kankan.wheel.widget.OnWheelChangedListener (not served here): told when
// a wheel's current item changes.
package kankan.wheel.widget;

public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
