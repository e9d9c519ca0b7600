/*
 * Writes one object to the file at path with Java serialization, replacing any earlier contents.
 */
package com.dordavan.Plugin;

import java.io.*;

public class SLAPI {
	public static void save(Object obj, String path) throws Exception {
		try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(path))) {
			oos.writeObject(obj);
		}
	}
}
