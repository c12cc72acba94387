// Stand-in for the component runtime's Component, with only the members that the screen and the other stand-ins use.
package com.google.appinventor.components.runtime;

/**
 * What a screen is built from: the form itself and each component on it.
 */
public interface Component {
}
