/*
 * Pairs a ZipEntry with an output File, with data-class equality and copy.
 */
package vn.garrifen.common

import java.io.File
import java.util.zip.ZipEntry

data class ZipIO(val entry: ZipEntry, val output: File)
