// Stand-in for the B4A Reflection library: calls a method of Target with one argument given as text.
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
	public Object Target;

	/** typeName is "java.lang.boolean" or a class's name; for an enum, arg names the constant. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public Object RunMethod2(String method, String arg, String typeName) throws Exception {
		Class<?> type;
		Object value;
		if (typeName.equals("java.lang.boolean")) {
			type = boolean.class;
			value = Boolean.parseBoolean(arg);
		} else {
			type = Class.forName(typeName);
			value = type.isEnum() ? Enum.valueOf((Class<Enum>) type, arg) : arg;
		}
		return Target.getClass().getMethod(method, type).invoke(Target, value);
	}
}
