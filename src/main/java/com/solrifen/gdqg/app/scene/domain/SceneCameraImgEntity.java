/*
 * A serializable type with no fields, so it carries no state.
 */
package com.solrifen.gdqg.app.scene.domain;

import java.io.Serializable;

public class SceneCameraImgEntity implements Serializable {

}
