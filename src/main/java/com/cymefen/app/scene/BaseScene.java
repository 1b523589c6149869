/*
 * Declares an empty abstract base type for scenes, with no members.
 */
package com.cymefen.app.scene;

public abstract class BaseScene {

}
