// The viewability script's stand-in: marks the page as measured.
window.avid = { measured: true };
