/*
 * Serialises outgoing command packets: at most 32 wait, and next releases a copy of the head only
 * after complete clears the packet in flight.
 */
package com.galvovan.core;

import java.util.ArrayDeque;

public final class WriteQueue {
  private final ArrayDeque<byte[]> queue = new ArrayDeque<>();
  private byte[] current;

  public void add(byte[] packet) {
    if (queue.size() >= 32) throw new IllegalStateException("Demasiados comandos pendientes");
    queue.add(packet.clone());
  }

  public byte[] next() {
    // Null means either busy or empty; busy tells the two apart.
    if (current != null) return null;
    current = queue.poll();
    return current == null ? null : current.clone();
  }

  public void complete() {
    current = null;
  }

  public void clear() {
    current = null;
    queue.clear();
  }

  public boolean busy() {
    return current != null;
  }
}
