/*
 * Round-trips a filled SceneCameraImgObj through Java object serialization and checks that each
 * list size and page number survives. ObjectOutputStream throws unless SceneCameraImgObj and its
 * element types are Serializable. categoryEntity and SceneCameraImgEntity have no fields, so list
 * sizes are all there is to compare for them.
 */
package com.solrifen.gdqg.app.scene.domain;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

public class SceneCameraImgObjTest {

	@Test
	public void scenePageSurvivesSerializationWithItsValues() throws Exception {
		SceneCameraImgObj page = new SceneCameraImgObj();
		page.setCategory(Arrays.asList(new categoryEntity(), new categoryEntity()));
		page.setSchoolAreaList(Arrays.asList(new categoryEntity()));
		page.setImgList(Arrays.asList(new SceneCameraImgEntity(), new SceneCameraImgEntity(), new SceneCameraImgEntity()));
		page.setCurrPage(2);
		page.setNextPage(3);
		page.setTotal(40);

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The counts (2, 1, 3) and values (2, 3, 40) are all distinct, so two swapped fields would
		// show up as a mismatch.
		new ObjectOutputStream(bytes).writeObject(page);
		SceneCameraImgObj read = (SceneCameraImgObj) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

		assertEquals(2, read.getCategory().size());
		assertEquals(1, read.getSchoolAreaList().size());
		assertEquals(3, read.getImgList().size());
		assertEquals(2, read.getCurrPage());
		assertEquals(3, read.getNextPage());
		assertEquals(40, read.getTotal());
	}
}
