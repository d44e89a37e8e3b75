/*
 * Empty abstract class that declares no fields, methods or constructors.
 */
package ca.zalvorio.makeshift.data;

public abstract class UnusedTypeB {
}
