/*
 * Builds a folder listing for a directory browser. The listing holds subdirectories and files
 * whose names end in "mp3", sorted by absolute path, with a ".." entry first when the parent can
 * be read. listFolder resolves the special paths "." and ".." against the last directory stored
 * through ISharedPrefDao. It then lists the entries, which also saves that directory as the new
 * last one, and wraps the result in a FolderListing.
 */
package com.wellelin.beater.core.interactors.mediastore.impl;

import com.wellelin.beater.core.dao.ISharedPrefDao;
import com.wellelin.beater.core.interactors.mediastore.ListDirectory;
import com.wellelin.beater.ui.mediastore.views.model.FolderListing;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ListDirectoryImpl implements ListDirectory {

  private final ISharedPrefDao sharedPrefDao;

  @Inject
  public ListDirectoryImpl(ISharedPrefDao sharedPrefDao) {
    this.sharedPrefDao = sharedPrefDao;
  }

  @Override
  public FolderListing listFolder(File untrustedDirectory) {
    // Must run before listEntries, because listEntries overwrites the stored last directory that
    // "." and ".." resolve against.
    File directory = resolveDirectory(untrustedDirectory);
    List<File> entries = listEntries(directory);
    ImmutableList.Builder<File> builder = new ImmutableList.Builder<>();

    if (hasAccessibleParent(directory)) {
      // The entry is the relative path "..", not the real parent path. A later listFolder call
      // with it resolves to the parent of the stored directory: with /sdcard/Music stored, it
      // lists /sdcard.
      builder.add(parentDirectory());
    }
    builder.addAll(entries);

    return new FolderListing(directory, builder.build());
  }

  private File parentDirectory() {
    return new File("..");
  }

  private List<File> listEntries(File directory) {
    // keep last directory
    sharedPrefDao.saveLastDirectory(directory);
    File[] files = directory.listFiles(audioFileFilter());
    // listFiles returns null when the path is not a readable directory; an empty array then yields
    // a listing that holds at most the ".." entry.
    if (files == null) {
      files = new File[0];
    }
    // String comparison of absolute paths is case-sensitive and mixes folders with files, so
    // "/a/Z.mp3" sorts before "/a/b.mp3".
    Arrays.sort(files, (f1, f2) -> compareByPath(f1, f2));

    return Lists.newArrayList(files);
  }

  static int compareByPath(File f1, File f2) {
    return f1.getAbsolutePath().compareTo(f2.getAbsolutePath());
  }

  private File resolveDirectory(File untrustedDirectory) {
    File directory = untrustedDirectory;
    // in case of "." resolve to default
    if (".".equalsIgnoreCase(untrustedDirectory.getPath())) {
      directory = defaultDirectory();
    }
    // in case of ".." resolve to default + ..
    if ("..".equalsIgnoreCase(untrustedDirectory.getPath())) {
      directory = defaultDirectory().getParentFile();
    }
    return directory;
  }

  private FileFilter audioFileFilter() {
    return pathname -> isAudioOrDirectory(pathname);
  }

  static boolean isAudioOrDirectory(File file) {
    // Suffix test on the lowercased name with no dot required: "Song.MP3" and "mymp3" pass,
    // "song.flac" fails, and every directory passes.
    return file.isDirectory() || file.getName().toLowerCase().endsWith("mp3");
  }

  private boolean hasAccessibleParent(File directory) {
    boolean hasParent;
    if (".".equals(directory.getPath())){
      hasParent = hasAccessibleParent(defaultDirectory());
    } else if ("..".equals(directory.getPath())){
      hasParent = hasAccessibleParent(defaultDirectory().getParentFile());
    } else {
      File parentDirectory = directory.getParentFile();
      // A root directory has a null parent, so no ".." entry is offered there.
      hasParent = parentDirectory != null && parentDirectory.exists() && parentDirectory.canRead();
    }

    return hasParent;
  }

  private File defaultDirectory() {
    return sharedPrefDao.getLastDirectory();
  }
}
