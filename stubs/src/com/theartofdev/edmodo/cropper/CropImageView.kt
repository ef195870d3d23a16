// Stand-in for the unserved Android-Image-Cropper library: the crop shape constant that the app
// passes to CropImage.
package com.theartofdev.edmodo.cropper

class CropImageView {
    enum class CropShape { OVAL }
}
