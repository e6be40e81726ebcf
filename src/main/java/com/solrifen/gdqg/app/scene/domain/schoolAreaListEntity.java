/*
 * Declares an empty type with no fields, methods or supertype but Object.
 */
package com.solrifen.gdqg.app.scene.domain;

public class schoolAreaListEntity {

}
