// Stand-in for Fragmentation (not served by the registry): only the members this app calls.
package me.yokeyword.fragmentation.anim;

/** Asks for fragment transactions without animation, which is all the stand-in ever does. */
public class DefaultNoAnimator {
}
