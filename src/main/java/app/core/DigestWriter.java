/*
 * Source of data that can be fed into several message digests and report its size.
 */
package app.core;

import java.io.IOException;
import java.security.MessageDigest;

public interface DigestWriter {
  void updateDigests(MessageDigest[] dests, long length, int count) throws IOException;

  long size();
}
