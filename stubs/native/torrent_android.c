/*
 * Stand-in for libtorrent-android, the device's native BT engine that
 * com.obleren.magnet.jni.MagnetJni loads. The real engine fetches a magnet link's data from the
 * swarm; this plain stand-in contacts nobody. It keeps the tasks by id, takes a task's file name
 * (dn=, URL-decoded) and size (xl=) from its magnet link and, once the download service is started,
 * writes that many bytes into the download directory from its own thread, in ten steps, about four
 * seconds in all, reporting each task through the static MagnetJni.jniCallback(id, type,
 * message): 1 started (message: the name), 2 progress "percent-speedBytes-downloadedBytes",
 * 9999 complete (message: the file's path). A paused task stays where it is until resumed; a file
 * already in the directory is taken up where it ends. A finished task is kept until removed: resumed
 * or submitted again, it reports its completion again (progress at 100, then 9999) at the next step.
 * remove(id, true) also deletes the file. Only the calls that the app makes are here.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <unistd.h>

#define TYPE_STARTED 1
#define TYPE_PROGRESS 2
#define TYPE_COMPLETE 9999
#define TICK_MS 400
#define STEPS 10
#define DEFAULT_SIZE (1024 * 1024)

typedef struct task {
  char *id;
  char *name;
  char *path;
  long long size;
  long long done;
  int started;
  int paused;
  int finished;
  int report_again;
  struct task *next;
} task;

typedef struct report {
  char *id;
  int type;
  char message[4096];
  struct report *next;
} report;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static task *tasks;
static char *download_dir;
static int service_started;
static JavaVM *jvm;
static jclass magnet_class;
static jmethodID callback_method;

/* Remembers the VM and MagnetJni's callback the first time Java calls in. */
static void remember(JNIEnv *env, jclass clazz) {
  pthread_mutex_lock(&lock);
  if (magnet_class == NULL) {
    (*env)->GetJavaVM(env, &jvm);
    magnet_class = (*env)->NewGlobalRef(env, clazz);
    callback_method = (*env)->GetStaticMethodID(env, clazz, "jniCallback",
                                                "(Ljava/lang/String;ILjava/lang/String;)V");
  }
  pthread_mutex_unlock(&lock);
}

static char *copy_string(JNIEnv *env, jstring s) {
  if (s == NULL) return NULL;
  const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
  char *copy = strdup(chars);
  (*env)->ReleaseStringUTFChars(env, s, chars);
  return copy;
}

static task *find(const char *id) {
  for (task *t = tasks; t != NULL; t = t->next) {
    if (strcmp(t->id, id) == 0) return t;
  }
  return NULL;
}

static int hex(char c) {
  if (c >= '0' && c <= '9') return c - '0';
  if (c >= 'a' && c <= 'f') return c - 'a' + 10;
  if (c >= 'A' && c <= 'F') return c - 'A' + 10;
  return -1;
}

/* The URL-decoded value of a magnet link's parameter, or NULL. */
static char *param(const char *magnet, const char *key) {
  size_t key_len = strlen(key);
  const char *p = strchr(magnet, '?');
  while (p != NULL) {
    p++;
    if (strncmp(p, key, key_len) == 0 && p[key_len] == '=') {
      const char *value = p + key_len + 1;
      size_t len = strcspn(value, "&");
      char *out = malloc(len + 1);
      size_t n = 0;
      for (size_t i = 0; i < len; i++) {
        if (value[i] == '%' && i + 2 < len && hex(value[i + 1]) >= 0 && hex(value[i + 2]) >= 0) {
          out[n++] = (char) (hex(value[i + 1]) * 16 + hex(value[i + 2]));
          i += 2;
        } else {
          out[n++] = value[i] == '+' ? ' ' : value[i];
        }
      }
      out[n] = '\0';
      return out;
    }
    p = strchr(p, '&');
  }
  return NULL;
}

static void free_task(task *t) {
  free(t->id);
  free(t->name);
  free(t->path);
  free(t);
}

static report *add_report(report *list, const char *id, int type) {
  report *r = calloc(1, sizeof(report));
  r->id = strdup(id);
  r->type = type;
  r->next = list;
  return r;
}

/* The finished task's completion report. */
static report *complete(task *t, report *list) {
  list = add_report(list, t->id, TYPE_COMPLETE);
  snprintf(list->message, sizeof(list->message), "%s", t->path);
  return list;
}

/* Writes the task's next step into its file; called with the lock held. */
static report *step(task *t, report *list) {
  if (!t->started) {
    char path[4096];
    snprintf(path, sizeof(path), "%s/%s", download_dir, t->name);
    t->path = strdup(path);
    struct stat st;
    if (stat(t->path, &st) == 0) t->done = st.st_size < t->size ? st.st_size : t->size;
    t->started = 1;
    list = add_report(list, t->id, TYPE_STARTED);
    snprintf(list->message, sizeof(list->message), "%s", t->name);
    return list;
  }
  long long chunk = (t->size + STEPS - 1) / STEPS;
  if (chunk > t->size - t->done) chunk = t->size - t->done;
  FILE *f = fopen(t->path, t->done > 0 ? "r+b" : "wb");
  if (f == NULL) return list;
  static char data[65536];
  memset(data, 'x', sizeof(data));
  fseek(f, (long) t->done, SEEK_SET);
  for (long long left = chunk; left > 0;) {
    size_t n = left < (long long) sizeof(data) ? (size_t) left : sizeof(data);
    if (fwrite(data, 1, n, f) != n) break;
    left -= n;
    t->done += n;
  }
  fclose(f);
  long long hundredths = t->size > 0 ? t->done * 10000 / t->size : 10000;
  list = add_report(list, t->id, TYPE_PROGRESS);
  snprintf(list->message, sizeof(list->message), "%lld.%02lld-%lld-%lld", hundredths / 100,
           hundredths % 100, chunk * 1000 / TICK_MS, t->done);
  if (t->done >= t->size) {
    t->finished = 1;
    list = complete(t, list);
  }
  return list;
}

static void send_reports(JNIEnv *env, report *list) {
  /* the list was built newest first */
  report *ordered = NULL;
  while (list != NULL) {
    report *next = list->next;
    list->next = ordered;
    ordered = list;
    list = next;
  }
  while (ordered != NULL) {
    report *next = ordered->next;
    jstring id = (*env)->NewStringUTF(env, ordered->id);
    jstring message = (*env)->NewStringUTF(env, ordered->message);
    (*env)->CallStaticVoidMethod(env, magnet_class, callback_method, id, ordered->type, message);
    if ((*env)->ExceptionCheck(env)) {
      (*env)->ExceptionDescribe(env);
      (*env)->ExceptionClear(env);
    }
    (*env)->DeleteLocalRef(env, id);
    (*env)->DeleteLocalRef(env, message);
    free(ordered->id);
    free(ordered);
    ordered = next;
  }
}

static void *engine(void *unused) {
  JNIEnv *env;
  (*jvm)->AttachCurrentThreadAsDaemon(jvm, (void **) &env, NULL);
  for (;;) {
    usleep(TICK_MS * 1000);
    report *list = NULL;
    pthread_mutex_lock(&lock);
    for (task *t = tasks; t != NULL && download_dir != NULL; t = t->next) {
      if (!t->paused && !t->finished) list = step(t, list);
      if (t->finished && t->report_again) {
        t->report_again = 0;
        list = add_report(list, t->id, TYPE_PROGRESS);
        snprintf(list->message, sizeof(list->message), "100.00-0-%lld", t->done);
        list = complete(t, list);
      }
    }
    pthread_mutex_unlock(&lock);
    send_reports(env, list);
  }
  return unused;
}

JNIEXPORT void JNICALL Java_com_obleren_magnet_jni_MagnetJni_jniSetContext(JNIEnv *env, jclass clazz,
                                                                           jobject context) {
  remember(env, clazz);
}

JNIEXPORT void JNICALL Java_com_obleren_magnet_jni_MagnetJni_jniSetDownloadDir(JNIEnv *env, jclass clazz,
                                                                               jstring dir) {
  remember(env, clazz);
  char *copy = copy_string(env, dir);
  pthread_mutex_lock(&lock);
  free(download_dir);
  download_dir = copy;
  pthread_mutex_unlock(&lock);
}

/* The tracker list: the stand-in contacts no tracker. */
JNIEXPORT void JNICALL Java_com_obleren_magnet_jni_MagnetJni_jniLoadConfig(JNIEnv *env, jclass clazz,
                                                                           jstring config) {
  remember(env, clazz);
}

JNIEXPORT void JNICALL Java_com_obleren_magnet_jni_MagnetJni_jniStartDownloadService(JNIEnv *env,
                                                                                     jclass clazz) {
  remember(env, clazz);
  pthread_mutex_lock(&lock);
  if (!service_started) {
    pthread_t thread;
    service_started = pthread_create(&thread, NULL, engine, NULL) == 0;
    if (service_started) pthread_detach(thread);
  }
  pthread_mutex_unlock(&lock);
}

/* A new id becomes a task; an id already kept goes on as it is (a finished one reports again). */
JNIEXPORT void JNICALL Java_com_obleren_magnet_jni_MagnetJni_jniDownloadMagnet(JNIEnv *env, jclass clazz,
                                                                               jstring id, jstring magnet) {
  remember(env, clazz);
  char *task_id = copy_string(env, id);
  char *link = copy_string(env, magnet);
  pthread_mutex_lock(&lock);
  task *kept = find(task_id);
  if (kept != NULL) kept->report_again = kept->finished;
  if (kept == NULL) {
    task *t = calloc(1, sizeof(task));
    t->id = task_id;
    t->name = param(link, "dn");
    if (t->name == NULL || t->name[0] == '\0') {
      free(t->name);
      char *hash = strstr(link, "urn:btih:");
      t->name = strndup(hash != NULL ? hash + 9 : "download", 40);
      t->name[strcspn(t->name, "&")] = '\0';
    }
    for (char *c = t->name; *c; c++) {
      if (*c == '/') *c = '_';
    }
    char *size = param(link, "xl");
    t->size = size != NULL && atoll(size) >= 0 ? atoll(size) : DEFAULT_SIZE;
    free(size);
    t->next = tasks;
    tasks = t;
    task_id = NULL;
  }
  pthread_mutex_unlock(&lock);
  free(task_id);
  free(link);
}

static void set_paused(JNIEnv *env, jstring id, int paused) {
  char *task_id = copy_string(env, id);
  pthread_mutex_lock(&lock);
  for (task *t = tasks; t != NULL; t = t->next) {
    if (strcmp(t->id, task_id) != 0) continue;
    t->paused = paused;
    if (!paused) t->report_again = t->finished;
  }
  pthread_mutex_unlock(&lock);
  free(task_id);
}

JNIEXPORT void JNICALL Java_com_obleren_magnet_jni_MagnetJni_jniPause(JNIEnv *env, jclass clazz, jstring id) {
  if (id != NULL) set_paused(env, id, 1);
}

JNIEXPORT void JNICALL Java_com_obleren_magnet_jni_MagnetJni_jniResume(JNIEnv *env, jclass clazz, jstring id) {
  if (id != NULL) set_paused(env, id, 0);
}

JNIEXPORT void JNICALL Java_com_obleren_magnet_jni_MagnetJni_jniRemove(JNIEnv *env, jclass clazz, jstring id,
                                                                       jboolean deleteLocalFile) {
  char *task_id = copy_string(env, id);
  pthread_mutex_lock(&lock);
  for (task **p = &tasks; task_id != NULL && *p != NULL; p = &(*p)->next) {
    task *t = *p;
    if (strcmp(t->id, task_id) != 0) continue;
    *p = t->next;
    if (deleteLocalFile && t->path != NULL) {
      unlink(t->path);
    } else if (deleteLocalFile && download_dir != NULL) {
      char path[4096];
      snprintf(path, sizeof(path), "%s/%s", download_dir, t->name);
      unlink(path);
    }
    free_task(t);
    break;
  }
  pthread_mutex_unlock(&lock);
  free(task_id);
}
