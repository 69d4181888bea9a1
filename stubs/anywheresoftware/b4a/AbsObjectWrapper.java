// Stand-in for the B4A runtime's AbsObjectWrapper: holds the Android object behind a B4A type.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
	private T object;

	/**
	 * An object that was never set gives null here, unlike the B4A wrapper, which throws that the
	 * object should first be initialized.
	 */
	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}
}
