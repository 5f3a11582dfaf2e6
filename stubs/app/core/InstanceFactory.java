// Stand-in for the dependency injection library's Factory: a provider made by generated code.
package app.core;

public interface InstanceFactory extends InstanceProvider<Object> {
}
