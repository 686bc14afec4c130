/*
 * Holds a named sound preset: band levels in a map keyed by band index, plus one bass strength.
 * Equality and hashing use the name alone, so the name must be set before a preset is compared or
 * put in a hash set.
 */
package com.wellelin.beater.core.effects;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BSoundPreset {

  private Map bandLevels = new HashMap();
  private short bassStrength;
  private String name;

  public short[] getBandLevels() {
    // The band keys must run from 0 to n-1 with no gaps, because the array length is the number of
    // entries and each key is used directly as the index. For example, setting bands 0, 1 and 2
    // gives a three-slot array.
    short result[] = new short[bandLevels.size()];

    Iterator entrySet = bandLevels.entrySet().iterator();
    while (entrySet.hasNext()) {
      Map.Entry entry = (Map.Entry) entrySet.next();
      result[(int) entry.getKey()] = (short) entry.getValue();
    }

    return result;
  }

  public short getBassStrength() {
    return bassStrength;
  }

  public String getName() {
    return name;
  }

  public void setBandLevel(int index, short level) {
    bandLevels.put(index, level);
  }

  public void setBassStrength(short strength) {
    this.bassStrength = strength;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BSoundPreset)) return false;

    BSoundPreset that = (BSoundPreset) o;

    return name.equals(that.name);
  }

  @Override public int hashCode() {
    return name.hashCode();
  }
}
