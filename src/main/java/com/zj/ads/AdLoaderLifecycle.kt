package com.zj.ads

/** A loader whose SDK ad follows the host's lifecycle (host pause, resume, destroy). */
interface AdLoaderLifecycle
