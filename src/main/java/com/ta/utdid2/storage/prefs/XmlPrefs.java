/*
 * Stores named key-value maps as XML files in one directory and caches one Prefs object per file.
 * getPrefs turns a name into the file "<name>.xml", restores it from its ".bak" copy when one
 * exists, parses it with PrefsXmlUtil and returns the cached PrefsImpl unless that is stale.
 * Changes collect in an EditorImpl. commit applies them to the shared map, rewrites the file with
 * the .bak copy as fallback, marks the PrefsImpl stale so the next getPrefs re-reads the file, and
 * reports the changed keys to the listeners in its weak map.
 */
package com.ta.utdid2.storage.prefs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.xmlpull.v1.XmlPullParserException;

public class XmlPrefs {
    /**
     * Static, so it is shared by every XmlPrefs: cache lookups and each whole commit run one at a
     * time across all instances.
     */
    private static final Object LOCK = new Object();
    private final Object lock = new Object();
    /**
     * Keyed by the resolved file. Entries are refreshed in place and never removed.
     */
    private HashMap<File, PrefsImpl> cache = new HashMap<File, PrefsImpl>();

    private File dir;

    public XmlPrefs(String directory) {
        // Only the path is checked; the directory itself is created by openOutput when a write
        // first needs it.
        if (directory == null || directory.length() <= 0) {
            throw new RuntimeException("Directory can not be empty");
        }
        dir = new File(directory);
    }

    /**
     * Names containing a separator are rejected so every file sits directly in the directory; for
     * example "a/b" throws IllegalArgumentException.
     */
    private File resolveFile(File src, String name) {
        if (name.indexOf(File.separatorChar) >= 0)
            throw new IllegalArgumentException(
                    "File " + name + " contains a path separator");

        return new File(src, name);
    }

    private File getDir() {
        synchronized (lock) {
            return dir;
        }
    }

    private File getFile(String name) {
        return resolveFile(getDir(), name + ".xml");
    }

    /**
     * For example, name "settings" maps to "<dir>/settings.xml" with backup "settings.xml.bak".
     * mode takes effect only when the PrefsImpl for that file is first created.
     */
    public Prefs getPrefs(String name, int mode) {
        File f = getFile(name);

        PrefsImpl pf = null;
        synchronized (LOCK) {
            pf = cache.get(f);
            // A fresh cached object is returned without touching the disk. A stale one falls
            // through with pf kept, so it is refreshed in place and callers already holding it see
            // the new data.
            if (pf != null && !pf.isStale())
                return pf;
        }

        File backup = backupFileFor(f);
        // writeFile deletes the .bak only after a full write, so a leftover .bak means a commit
        // did not finish and it replaces the main file.
        if (backup.exists()) {
            f.delete();
            backup.renameTo(f);
        }

        Map map = null;
        if (f.exists() && f.canRead()) {
            FileInputStream str = null;
            try {
                str = new FileInputStream(f);
                map = PrefsXmlUtil.readMap(str);
                str.close();
            } catch (XmlPullParserException e) {
                // malformed XML: the raw content is read and discarded
                try {
                    str.close();
                    str = new FileInputStream(f);
                    byte[] bytes = new byte[str.available()];
                    str.read(bytes);
                } catch (Exception ee) {
                } finally {
                    try {
                        if (str != null)
                            str.close();
                    } catch (Throwable ee) {}
                }
            } catch (Exception e) {
            } finally {
                try {
                    if (str != null)
                        str.close();
                } catch (Throwable e) {}
            }
        }

        synchronized (LOCK) {
            // setMap ignores null, so a failed re-read keeps the in-memory data. The stale flag is
            // left set, so each later getPrefs for this file reads it again.
            if (pf != null) {
                pf.setMap(map);
            } else {
                // Looked up again because another thread may have cached this file while it was
                // being read outside the lock; the object cached first is the one returned.
                pf = cache.get(f);
                if (pf == null) {
                    pf = new PrefsImpl(f, mode, map);
                    cache.put(f, pf);
                }
            }
            return pf;
        }
    }

    private static File backupFileFor(File file) {
        return new File(file.getPath() + ".bak");
    }

    private static final class PrefsImpl implements Prefs {
        private static final Object PRIVATE_LOCK = new Object();
        /**
         * Set after each successful commit so getPrefs re-reads the file.
         */
        private boolean stale = false;

        private final File backupFile;
        private final File file;
        private final int mode;

        private Map map;
        private WeakHashMap<Prefs.ChangeListener, Object> listeners;

        PrefsImpl(File file, int mode, Map initialContents) {
            this.file = file;
            this.backupFile = backupFileFor(file);
            this.mode = mode;
            // A missing or unreadable file gives null contents, which become an empty map.
            this.map = (initialContents == null) ? new HashMap()
                    : initialContents;
            // Weak keys let a listener be garbage-collected without being removed.
            this.listeners = new WeakHashMap();
        }

        @Override
        public boolean exists() {
            // Checks the disk, not the map, so this is false until a commit has written the file.
            return (this.file != null) && new File(this.file.getAbsolutePath()).exists();
        }

        public void setStale(boolean flag) {
            synchronized (this) {
                stale = flag;
            }
        }

        public boolean isStale() {
            synchronized (this) {
                return stale;
            }
        }

        public void setMap(Map map) {
            if (map != null) {
                synchronized (this) {
                    this.map = map;
                }
            }
        }

        @Override
        public Map<String, ?> getAll() {
            synchronized (this) {
                // A shallow copy, so callers cannot change the shared map through it.
                return new HashMap(this.map);
            }
        }

        @Override
        public String getString(String key, String defValue) {
            synchronized (this) {
                // The cast throws ClassCastException when the key holds another type, for example
                // a value stored with putInt.
                String v = (String) map.get(key);
                return (v != null) ? v : defValue;
            }
        }

        @Override
        public long getLong(String key, long defValue) {
            synchronized (this) {
                // putInt stores an Integer, so reading that key through getLong throws
                // ClassCastException.
                Long v = (Long) map.get(key);
                return (v != null) ? v : defValue;
            }
        }

        @Override
        public Prefs.Editor edit() {
            // Each editor has its own pending changes, and nothing reaches the map until commit.
            return new EditorImpl();
        }

        /**
         * On FileNotFoundException it creates only the immediate parent (mkdir, not mkdirs) and
         * retries once. It returns null when that fails, for example when the grandparent
         * directory is missing too.
         */
        private FileOutputStream openOutput(File file) {
            FileOutputStream str = null;
            try {
                str = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                File parent = file.getParentFile();
                if (parent.mkdir()) {
                    try {
                        str = new FileOutputStream(file);
                    } catch (FileNotFoundException e2) {
                        return null;
                    }
                } else {
                    return null;
                }
            }
            return str;
        }

        private boolean writeFile() {
            boolean bak = true;
            // The current file becomes the .bak. If a .bak already exists, that older copy is kept
            // as the fallback and the current file is deleted; a failed rename writes nothing and
            // returns false.
            if (this.file.exists()) {
                if (!backupFile.exists())
                    bak = this.file.renameTo(backupFile);
                else {
                    this.file.delete();
                }
                if (!bak) {
                    return false;
                }

            }

            FileOutputStream str = null;
            try {
                str = openOutput(this.file);
                if (str == null) {
                    return false;
                }
                PrefsXmlUtil.writeMap(map, str);
                str.close();
                // The backup is removed only after the map is fully written and the stream closed.
                backupFile.delete();
                return true;
            } catch (Exception e) {
                try {
                    if (str != null)
                        str.close();
                } catch (Throwable ee) {}
                // The partial file is deleted and the .bak stays, so the next getPrefs restores
                // it.
                if (this.file.exists()) {
                    this.file.delete();
                }
                return false;
            }
        }

        /**
         * Collects changes in pending, where the last put or remove for a key wins.
         */
        public final class EditorImpl implements Prefs.Editor {
            private final Map<String, Object> pending = new HashMap();
            /**
             * Clearing is applied before the pending changes regardless of call order; for
             * example, putString("a","1").clear().commit() still leaves "a" set to "1".
             */
            private boolean clearRequested = false;

            @Override
            public Prefs.Editor putString(String key, String value) {
                synchronized (this) {
                    pending.put(key, value);
                    return this;
                }
            }

            @Override
            public Prefs.Editor putInt(String key, int value) {
                synchronized (this) {
                    pending.put(key, value);
                    return this;
                }
            }

            @Override
            public Prefs.Editor putLong(String key, long value) {
                synchronized (this) {
                    pending.put(key, value);
                    return this;
                }
            }

            @Override
            public Prefs.Editor putFloat(String key, float value) {
                synchronized (this) {
                    pending.put(key, value);
                    return this;
                }
            }

            @Override
            public Prefs.Editor putBoolean(String key, boolean value) {
                synchronized (this) {
                    pending.put(key, value);
                    return this;
                }
            }

            @Override
            public Prefs.Editor remove(String key) {
                synchronized (this) {
                    // the editor itself marks a key for removal
                    pending.put(key, this);
                    return this;
                }
            }

            @Override
            public Prefs.Editor clear() {
                synchronized (this) {
                    clearRequested = true;
                    return this;
                }
            }

            @Override
            public boolean commit() {
                boolean hasListeners;
                List<String> keysModified = null;
                Set<Prefs.ChangeListener> listeners = null;
                boolean result;
                synchronized (XmlPrefs.LOCK) {
                    // The listeners are copied under LOCK so they can be notified after the lock
                    // is released.
                    hasListeners = XmlPrefs.PrefsImpl.this.listeners.size() > 0;
                    if (hasListeners) {
                        keysModified = new ArrayList<String>();
                        listeners = new HashSet<Prefs.ChangeListener>(
                                XmlPrefs.PrefsImpl.this.listeners.keySet());
                    }
                    synchronized (this) {
                        if (clearRequested) {
                            XmlPrefs.PrefsImpl.this.map.clear();
                            clearRequested = false;
                        }
                        for (Map.Entry<String, Object> e : pending.entrySet()) {
                            String k = e.getKey();
                            Object v = e.getValue();
                            // A value identical to this editor is the removal mark set by remove.
                            if (v == this) {
                                XmlPrefs.PrefsImpl.this.map.remove(k);
                            } else {
                                XmlPrefs.PrefsImpl.this.map.put(k, v);
                            }
                            if (hasListeners) {
                                keysModified.add(k);
                            }
                        }
                        // The pending changes and the clear flag are reset so this editor can be
                        // reused for another commit.
                        pending.clear();
                    }
                    // The write happens under LOCK, so no other commit can change the map while it
                    // is being written.
                    result = writeFile();
                    if (result) {
                        setStale(true);
                    }
                }

                if (hasListeners) {
                    // Keys are reported in reverse of the pending map's iteration order, which
                    // HashMap leaves unspecified, and each listener is called once per key.
                    for (int i = keysModified.size() - 1; i >= 0; --i) {
                        String key = keysModified.get(i);
                        for (Prefs.ChangeListener listener : listeners)
                            if (listener != null)
                                listener.onChanged(
                                        XmlPrefs.PrefsImpl.this,
                                        key);
                    }
                }
                // false means the file was not written, but the in-memory map already holds the
                // changes.
                return result;
            }
        }
    }
}
