/*
 * A serializable type with no fields, used for SceneCameraImgObj's category lists.
 */
package com.solrifen.gdqg.app.scene.domain;

import java.io.Serializable;

public class categoryEntity implements Serializable {

}
