// Stand-in for the image cropper library's crop view (com.theartofdev.edmodo.cropper.CropImageView),
// which no package registry serves. The app only uses its CropShape enum (to pick an oval crop), so
// only that is here; the cropping itself is done by the stand-in CropImageActivity.
package com.theartofdev.edmodo.cropper

class CropImageView private constructor() {

    enum class CropShape {
        RECTANGLE,
        OVAL
    }
}
