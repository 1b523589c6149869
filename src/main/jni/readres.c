/*
 * Resource table lookup behind com.cymefen.app.resource.Resolve.
 *
 * setAssetsPath keeps the path of the application package (a zip). loadImage finds an entry of
 * that zip by name (stored or deflated) and reads the table at the entry's start:
 *   uint32 count, then count pairs of (uint32 offset, uint32 size), all little-endian,
 * offsets counted from the start of the entry's file. It returns {offset, size} of one resource,
 * or null. Only the bytes up to the wanted pair are read (and inflated). Zip64 and encrypted
 * entries are not supported. Calls are expected from one thread, as in the Java class.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/types.h>
#include <zlib.h>

#define EOCD_SIG 0x06054b50u
#define CDIR_SIG 0x02014b50u
#define LOCAL_SIG 0x04034b50u
#define EOCD_SIZE 22
#define CDIR_SIZE 46
#define LOCAL_SIZE 30
#define MAX_COMMENT 65535

/* The package path set by setAssetsPath, or NULL. */
static char *assets_path = NULL;

static uint32_t le16(const unsigned char *p)
{
	return p[0] | (uint32_t)p[1] << 8;
}

static uint32_t le32(const unsigned char *p)
{
	return p[0] | (uint32_t)p[1] << 8 | (uint32_t)p[2] << 16 | (uint32_t)p[3] << 24;
}

/* Sequential reader of one entry's uncompressed bytes. */
typedef struct {
	FILE *f;
	int method;          /* 0 stored, 8 deflated */
	uint32_t remaining;  /* compressed bytes not yet read from the file */
	z_stream z;
	unsigned char in[4096];
} entry_t;

/* Reads exactly n bytes of the entry into out; returns 0, or -1 when the entry ends first. */
static int entry_read(entry_t *e, unsigned char *out, size_t n)
{
	if (e->method == 0) {
		if (n > e->remaining || fread(out, 1, n, e->f) != n) {
			return -1;
		}
		e->remaining -= (uint32_t)n;
		return 0;
	}
	e->z.next_out = out;
	e->z.avail_out = (uInt)n;
	while (e->z.avail_out > 0) {
		int rc;

		if (e->z.avail_in == 0) {
			size_t chunk = e->remaining < sizeof(e->in) ? e->remaining : sizeof(e->in);
			if (chunk == 0 || fread(e->in, 1, chunk, e->f) != chunk) {
				return -1;
			}
			e->remaining -= (uint32_t)chunk;
			e->z.next_in = e->in;
			e->z.avail_in = (uInt)chunk;
		}
		rc = inflate(&e->z, Z_NO_FLUSH);
		if (rc == Z_STREAM_END && e->z.avail_out > 0) {
			return -1;
		}
		if (rc != Z_OK && rc != Z_STREAM_END) {
			return -1;
		}
	}
	return 0;
}

/* Skips n bytes of the entry; returns 0, or -1 when the entry ends first. */
static int entry_skip(entry_t *e, uint64_t n)
{
	unsigned char scratch[4096];

	if (e->method == 0) {
		if (n > e->remaining || fseeko(e->f, (off_t)n, SEEK_CUR) != 0) {
			return -1;
		}
		e->remaining -= (uint32_t)n;
		return 0;
	}
	while (n > 0) {
		size_t step = n < sizeof(scratch) ? (size_t)n : sizeof(scratch);
		if (entry_read(e, scratch, step) != 0) {
			return -1;
		}
		n -= step;
	}
	return 0;
}

/* Reads the end-of-central-directory record: offset and size of the central directory. */
static int find_central_dir(FILE *f, uint32_t *cd_offset, uint32_t *cd_size)
{
	unsigned char *tail;
	off_t file_size, start;
	size_t len;
	long i;
	int found = 0;

	if (fseeko(f, 0, SEEK_END) != 0 || (file_size = ftello(f)) < EOCD_SIZE) {
		return -1;
	}
	/* The record sits at the end, followed only by a comment of up to 64 KiB. */
	start = file_size > EOCD_SIZE + MAX_COMMENT ? file_size - (EOCD_SIZE + MAX_COMMENT) : 0;
	len = (size_t)(file_size - start);
	tail = malloc(len);
	if (tail == NULL) {
		return -1;
	}
	if (fseeko(f, start, SEEK_SET) == 0 && fread(tail, 1, len, f) == len) {
		for (i = (long)len - EOCD_SIZE; i >= 0; i--) {
			if (le32(tail + i) == EOCD_SIG) {
				*cd_size = le32(tail + i + 12);
				*cd_offset = le32(tail + i + 16);
				found = 1;
				break;
			}
		}
	}
	free(tail);
	return found ? 0 : -1;
}

/*
 * Finds entry `name` in the central directory and positions f at its data. Fills method and
 * the compressed and uncompressed sizes. Returns 0, or -1 when the entry is missing or unusable.
 */
static int find_entry(FILE *f, const char *name, int *method, uint32_t *comp_size,
		uint32_t *size)
{
	size_t name_len = strlen(name);
	uint32_t cd_offset, cd_size;
	uint64_t pos;
	unsigned char *cd;
	unsigned char local[LOCAL_SIZE];
	int64_t header = -1;

	if (find_central_dir(f, &cd_offset, &cd_size) != 0 || cd_size == 0) {
		return -1;
	}
	cd = malloc(cd_size);
	if (cd == NULL) {
		return -1;
	}
	if (fseeko(f, cd_offset, SEEK_SET) != 0 || fread(cd, 1, cd_size, f) != cd_size) {
		free(cd);
		return -1;
	}
	for (pos = 0; pos + CDIR_SIZE <= cd_size && le32(cd + pos) == CDIR_SIG; ) {
		const unsigned char *h = cd + pos;
		uint32_t n = le16(h + 28), extra = le16(h + 30), comment = le16(h + 32);

		if (pos + CDIR_SIZE + n > cd_size) {
			break;
		}
		if (n == name_len && memcmp(h + CDIR_SIZE, name, n) == 0) {
			/* Bit 0 of the flags marks an encrypted entry. */
			if ((le16(h + 8) & 1) == 0) {
				*method = (int)le16(h + 10);
				*comp_size = le32(h + 20);
				*size = le32(h + 24);
				header = le32(h + 42);
			}
			break;
		}
		pos += CDIR_SIZE + n + extra + comment;
	}
	free(cd);
	if (header < 0 || (*method != 0 && *method != 8)) {
		return -1;
	}
	/* The local header's name and extra field lengths may differ from the central ones. */
	if (fseeko(f, (off_t)header, SEEK_SET) != 0 || fread(local, 1, LOCAL_SIZE, f) != LOCAL_SIZE
			|| le32(local) != LOCAL_SIG) {
		return -1;
	}
	return fseeko(f, (off_t)(le16(local + 26) + le16(local + 28)), SEEK_CUR);
}

/*
 * Looks up resource `index` in the table at the start of entry `name` of the zip at `path`.
 * Returns 0 with the pair in result, or -1.
 */
static int lookup(const char *path, const char *name, jint index, uint32_t result[2])
{
	FILE *f;
	entry_t e;
	unsigned char buf[8];
	uint32_t size, count;
	int ok = -1;

	if (index < 0 || (f = fopen(path, "rb")) == NULL) {
		return -1;
	}
	memset(&e, 0, sizeof(e));
	e.f = f;
	if (find_entry(f, name, &e.method, &e.remaining, &size) == 0) {
		/* Raw deflate: zip entries carry no zlib header. */
		if (e.method == 8 && inflateInit2(&e.z, -15) != Z_OK) {
			fclose(f);
			return -1;
		}
		if (entry_read(&e, buf, 4) == 0) {
			count = le32(buf);
			/* The whole table must fit in the entry, and the index must be in it. */
			if ((uint64_t)index < count && 4 + 8 * (uint64_t)count <= size
					&& entry_skip(&e, 8 * (uint64_t)index) == 0
					&& entry_read(&e, buf, 8) == 0) {
				result[0] = le32(buf);
				result[1] = le32(buf + 4);
				ok = 0;
			}
		}
		if (e.method == 8) {
			inflateEnd(&e.z);
		}
	}
	fclose(f);
	return ok;
}

JNIEXPORT void JNICALL
Java_com_cymefen_app_resource_Resolve_setAssetsPath(JNIEnv *env, jobject self, jstring path)
{
	const char *chars;

	free(assets_path);
	assets_path = NULL;
	if (path == NULL) {
		return;
	}
	chars = (*env)->GetStringUTFChars(env, path, NULL);
	if (chars != NULL) {
		assets_path = strdup(chars);
		(*env)->ReleaseStringUTFChars(env, path, chars);
	}
}

JNIEXPORT jintArray JNICALL
Java_com_cymefen_app_resource_Resolve_loadImage(JNIEnv *env, jobject self, jstring fileName,
		jint resId)
{
	const char *name;
	uint32_t pair[2];
	int found;
	jintArray result;
	jint values[2];

	if (assets_path == NULL || fileName == NULL) {
		return NULL;
	}
	name = (*env)->GetStringUTFChars(env, fileName, NULL);
	if (name == NULL) {
		return NULL;
	}
	found = lookup(assets_path, name, resId, pair) == 0;
	(*env)->ReleaseStringUTFChars(env, fileName, name);
	if (!found) {
		return NULL;
	}
	result = (*env)->NewIntArray(env, 2);
	if (result != NULL) {
		values[0] = (jint)pair[0];
		values[1] = (jint)pair[1];
		(*env)->SetIntArrayRegion(env, result, 0, 2, values);
	}
	return result;
}
