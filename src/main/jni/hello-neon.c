/* The native library that Home_Programe_Activity loads. No Java code calls into it, so it holds nothing. */
