// Stand-in for Quark's button marker.
package org.violetmoon.quark.api;

public interface IQuarkButtonAllowed {}
